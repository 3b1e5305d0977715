/*
 * Event value pairing a program id with pendingBool; equality compares both fields.
 */
package fm.qingting.base.bus

data class CollectProgramEvent(val programId: String, val pendingBool: Boolean) {

}
