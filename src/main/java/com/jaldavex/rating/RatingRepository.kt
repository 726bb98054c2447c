package com.jaldavex.rating

/**
 * The rating repository that the root component creates at start; no caller reads a member of it
 * yet.
 */
interface RatingRepository
