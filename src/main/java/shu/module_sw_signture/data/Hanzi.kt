/*
 * Holds one character string, filled by Gson from hanzi.json.
 */
package shu.module_sw_signture.data

data class Hanzi(val word: String)
