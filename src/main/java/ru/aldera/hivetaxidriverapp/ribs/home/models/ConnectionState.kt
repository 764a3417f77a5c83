/*
 * Gives the home models package a local name for state.ConnectionState.
 */
package ru.aldera.hivetaxidriverapp.ribs.home.models

typealias ConnectionState = state.ConnectionState
