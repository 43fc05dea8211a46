/*
 * Holds the shown and written text together with length_show, length_writing and length_right
 * counts, all mutable.
 */
package shu.module_sw_signture.data

data class TypingUnit(var content_show: String, var content_writing: String, var length_show: Int, var length_writing: Int, var length_right: Int)
