package com.jaldavex.inappmessage.model

/** A template shown as a banner. */
interface BannerTemplate : Template
