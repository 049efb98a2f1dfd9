/*
 * Two fixed gender values for a person in the relationships graph.
 */
package cn.miveto.android.miveto.relationships

enum class Gender {
    MALE, FEMALE
}
