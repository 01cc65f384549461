/*
 * Empty marker interface; Pookie matches trackers by comparing identifiers with ==.
 */
package com.obtador.pookie.core

interface TrackerIdentifier
