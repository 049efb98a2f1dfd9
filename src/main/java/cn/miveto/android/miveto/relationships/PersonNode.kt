/*
 * Holds one person's ids, name, optional avatar, gender and main-node flag, plus four mutable
 * floats that start at zero.
 */
package cn.miveto.android.miveto.relationships

data class PersonNode(
    val id: Int,
    val personId: String,
    val name: String,
    val avatar: String?,
    val gender: Gender,
    val isMainNode: Boolean,
    var x: Float = 0f,
    var y: Float = 0f,
    var vx: Float = 0f,
    var vy: Float = 0f
)
