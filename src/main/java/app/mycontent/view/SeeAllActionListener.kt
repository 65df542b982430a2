/*
 * Routes actions from the see-all rows by destination type. Program info is tracked and passed to
 * playAction. A default destination opens a remove dialog whose confirm deletes the item through
 * the view model. A plain elements destination reopens the screen as a SeeAll destination for the
 * same ElementsInfoVO. Every other destination goes to the host listener, after a CLICK_VER event
 * for the listed types.
 */
package app.mycontent.view

import app.content.model.ActionItem
import app.content.model.RecordingHorizontalVO
import app.home.viewmodel.ElementsRowsViewModel
import app.navigation.ActionHandler
import com.orange.es.orangetv.presentation.view.feature.myorange.model.RecordParamsVO
import com.orange.es.wasabi.WasABI
import navigation2.Destination

class SeeAllActionListener(val fragment : MyContentsSeeAllFragment) : ActionHandler {

    override fun handleAction(action: Destination, dialog: Boolean, item: ActionItem?, default: Boolean) {
        when (action) {
            is Destination.ProgramInfoDestination -> {
                // Tracks before playing, sending the program title, external channel id and id.
                fragment.trackClick(action.title, action.externalChannelId, action.id)
                fragment.playAction(action)
            }
            is Destination.DefaultDestination -> {
                // Recordings get the "common.erase.recording" wording key, and any other or null
                // item gets "common.erase". The resolved text becomes the dialog's remove label.
                val wordingFlag = if (item is RecordingHorizontalVO) "common.erase.recording" else "common.erase"
                // The dialog only opens when the view model casts to ElementsRowsViewModel, which
                // also supplies cancelLabel.
                val title = WasABI.getWordingString(wordingFlag)
                (fragment.viewModel as? ElementsRowsViewModel)?.apply {
                  // The delete callback does nothing when item is null, so a null item never
                  // reaches deleteItem.
                  fragment.showRemoveDialog(item = item, removeText = title, cancelText = cancelLabel, source = null){
                      // deleteItem receives the screen's ElementsInfoVO source, which is null when
                      // elementsInfo or its source is missing.
                      item?.let {
                          fragment.viewModel.deleteItem(it, fragment.elementsInfo?.source)
                      }
                  }
                }
            }
            is Destination.ElementsDestination.PlainDestination -> {
               // Nothing happens without elementsInfo. Otherwise the SeeAll destination carries an
               // empty seeAllId, the row label "Todas", season-detail mode off and a default
               // RecordParamsVO.
               fragment.elementsInfo?.let { elementsInfo ->
                   fragment.hostListener?.handleAction(
                       Destination.ElementsDestination.SeeAll(
                           seeAllId = "",
                           elementsInfo = elementsInfo,
                           selectedRow = "Todas",
                           modeSeasonDetail = false,
                           recordParamsVO = RecordParamsVO()
                       )
                   )
               }
            }
            else -> {
                with(MyContentsSeeAllFragment){
                    // Only these destination types are tracked; any other type skips tracking but
                    // still reaches the host listener below.
                    when(action){
                        is Destination.TrailerDestination,
                        is Destination.TitledDestination,
                        is Destination.LabeledDestination,
                        is Destination.InfoDestination,
                        is Destination.CategoryDestination,
                        is Destination.ChannelDestination,
                        is Destination.DetailDestination,
                        is Destination.ChannelNumberDestination,
                        is Destination.RangeDestination,
                        is Destination.TimedDestination-> {
                            // A null item or name sends an empty title.
                            val name = item?.name ?: ""

                            var channelId: String
                            var ID: String

                            // Maps channelId and ID as ItemClickListener does; for example, a
                            // range destination with a null startId and id "r1" sends ("", "r1").
                            // Trailer and channel destinations, which are not matched here, send
                            // "undefined" for both.
                            when (action) {
                                is Destination.InfoDestination,
                                is Destination.CategoryDestination,
                                is Destination.DetailDestination,
                                is Destination.TimedDestination,
                                is Destination.TitledDestination-> {
                                    channelId = "undefined"
                                    ID = action.id
                                }
                                is Destination.LabeledDestination -> {
                                    channelId = action.id
                                    ID = action.label ?: ""
                                }
                                is Destination.ProgramInfoDestination-> {
                                    channelId = action.externalChannelId
                                    ID = action.id
                                }
                                is Destination.ChannelNumberDestination -> {
                                    channelId = action.channelId
                                    ID = action.id
                                }
                                is Destination.RangeDestination -> {
                                    channelId = action.startId ?: ""
                                    ID = action.id
                                }
                                else -> {
                                    channelId = "undefined"
                                    ID =  "undefined"
                                }
                            }
                            fragment.trackClick(name, channelId, ID)
                        }
                    }
                }
                // Reached for every destination in this branch, tracked or not; a null host drops
                // the action.
                fragment.hostListener?.handleAction(action)
            }
        }
    }

}
