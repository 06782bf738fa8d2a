package com.microsoft.clarity.dp

import android.content.Context
import com.microsoft.clarity.gp.b

/** The application's component: the Application holds the one component that injects every class. */
internal fun applicationComponent(context: Context): Any = (context.applicationContext as b).E0()
