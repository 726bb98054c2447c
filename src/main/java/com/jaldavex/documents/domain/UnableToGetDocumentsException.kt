/*
 * Exception for failures getting documents, built only around a required non-null cause.
 */
package com.jaldavex.documents.domain

class UnableToGetDocumentsException(cause: Throwable) : Exception(cause)
