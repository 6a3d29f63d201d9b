/**
 * Parameters and method returns in this package count as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.manascore.api.util.MethodsReturnNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;
