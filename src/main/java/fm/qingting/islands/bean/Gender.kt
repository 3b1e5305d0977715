/*
 * Two-value enum, MALE or FEMALE, with no extra fields.
 */
package fm.qingting.islands.bean

enum class Gender {
    MALE,FEMALE ;
}
