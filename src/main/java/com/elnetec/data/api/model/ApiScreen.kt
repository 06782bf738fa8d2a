package com.elnetec.data.api.model

import com.microsoft.clarity.n6.b
import com.microsoft.clarity.n6.h

/**
 * sections defaults to an empty list, so an unset screen has no sections.
 */
class ApiScreen (
  @b(name = "app:screen-section")
  var sections: List<ApiScreenSection> = arrayListOf()
) : h<ApiScreen>
