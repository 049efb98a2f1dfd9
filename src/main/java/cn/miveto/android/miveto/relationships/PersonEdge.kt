/*
 * Holds a typed link from one person to another by numeric ids.
 */
package cn.miveto.android.miveto.relationships

data class PersonEdge(
    val sourceId: Int,
    val targetId: Int,
    val type: String
)
