package ru.aldera.hivetaxidriverapp.ribs.home

import app.contracts.Wrappable

/**
 * The home screen's component: its result is the home view model, and it builds the screens the
 * home screen opens.
 */
interface HomeComponent : Wrappable
