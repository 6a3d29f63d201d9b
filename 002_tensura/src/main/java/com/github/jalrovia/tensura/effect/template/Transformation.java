package com.github.jalrovia.tensura.effect.template;

/**
 * Marks the skills that transform their user's body into an element.
 */
public interface Transformation {
}
