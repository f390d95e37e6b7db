/*
 * Holds one pair: a required key k and an optional value v.
 */
package com.hy.gb.happyplanet.api.model

data class Kv(val k: String, val v: String?)
