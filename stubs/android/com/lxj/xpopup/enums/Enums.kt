// Stands in for XPopup's enums (com.lxj.xpopup.enums): how a popup appears and where an attached popup sits.
package com.lxj.xpopup.enums

enum class PopupAnimation { NoAnimation, ScaleAlphaFromCenter }

enum class PopupPosition { Top, Bottom }
