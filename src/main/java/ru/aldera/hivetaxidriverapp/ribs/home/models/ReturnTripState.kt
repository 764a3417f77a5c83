/*
 * Gives the home models package a local name for state.ReturnTripState.
 */
package ru.aldera.hivetaxidriverapp.ribs.home.models

typealias ReturnTripState = state.ReturnTripState
