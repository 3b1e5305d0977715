/*
 * Enumeration with exactly two values, MALE and FEMALE, whose ordinals are 0 and 1.
 */
package fm.qingting.islands.net.bean

enum class Gender{
    MALE,
    FEMALE
}
