/*
 * Contract for a pluggable source of one Cucumber parameter type.
 */
package com.github.garledex.automation.cucumber;

import io.cucumber.cucumberexpressions.ParameterType;

public interface ParameterTypeProvider<T> {
    ParameterType<T> create();
}
