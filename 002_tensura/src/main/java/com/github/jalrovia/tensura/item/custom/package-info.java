@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.manascore.api.util.MethodsReturnNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;
