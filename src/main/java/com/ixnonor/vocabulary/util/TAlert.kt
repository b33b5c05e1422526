package com.ixnonor.vocabulary.util

/** Title and optional subtitle of an alert popup. */
data class TAlert(val title: String, val subtitle: String?)
