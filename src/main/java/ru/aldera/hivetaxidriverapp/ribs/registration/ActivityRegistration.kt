package ru.aldera.hivetaxidriverapp.ribs.registration

import androidx.appcompat.app.AppCompatActivity

class ActivityRegistration : AppCompatActivity()
