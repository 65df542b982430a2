/*
 * Represents a transaction's progress as one of four states, each holding a nullable
 * TransactionVO.
 */
package app.vps

sealed class TransactionState {
    data class NotStarted(val transaction: TransactionVO?) : TransactionState()
    data class Started(val transaction: TransactionVO?) : TransactionState()
    data class Verify(val transaction: TransactionVO?) : TransactionState()
    data class Finished(val transaction: TransactionVO?) : TransactionState()
}
