/*
 * Contract for a pluggable source of one Cucumber data table type.
 */
package com.github.garledex.automation.cucumber;

import io.cucumber.datatable.DataTableType;

public interface DataTableTypeProvider {
    DataTableType create();
}
