/*
 * Wraps a mutable list of TTEntity items as one value.
 */
package shu.module_sw_signture.data

data class TextType(val list: MutableList<TTEntity>)
