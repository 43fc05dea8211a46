/*
 * Pairs a color int with a stroke width for drawing one path.
 */
package shu.module_sw_signture.data

data class PathStyle(val color: Int, val strokeWidth: Float)
