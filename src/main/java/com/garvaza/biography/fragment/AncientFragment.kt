/*
 * Declares two file-private string constants, usable only within this file.
 */
package com.garvaza.biography.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
