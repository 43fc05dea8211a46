/*
 * Holds one piece of text with its color, size and x, y position.
 */
package shu.module_sw_signture.data

data class TTEntity(val text: String, val color: Int, val size: Float, val x: Float, val y: Float)
