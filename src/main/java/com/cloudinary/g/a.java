package com.cloudinary.g;

/**
 * Empty abstract type with no fields or methods of its own.
 */
public abstract class a {}
