/*
 * True only if actions holds a rent or purchase action; null actions yield false.
 */
package app.vps

fun NewVpsVo.hasSpecialActions() = this.actions?.any { it is DetailAction.NavigationAction.RentAction || it is DetailAction.NavigationAction.PurchaseAction } == true
