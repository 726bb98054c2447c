package com.jaldavex.inappmessage.model

/** A template shown as a full screen. */
interface FullscreenTemplate : Template
