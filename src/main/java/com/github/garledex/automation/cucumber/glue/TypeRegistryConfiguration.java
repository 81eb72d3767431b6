/*
 * Sets up Cucumber's type registry for step definitions. Table rows and cells that no registered
 * type handles fall back to one shared Jackson-backed transformer. Extra data table and parameter
 * types come from providers found by the Java service loader, so they are added through service
 * configuration files.
 */
package com.github.garledex.automation.cucumber.glue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.garledex.automation.cucumber.DataTableTypeProvider;
import com.github.garledex.automation.cucumber.ParameterTypeProvider;

import io.cucumber.core.api.TypeRegistry;
import io.cucumber.core.api.TypeRegistryConfigurer;
import io.cucumber.datatable.TableCellByTypeTransformer;
import io.cucumber.datatable.TableEntryByTypeTransformer;

import java.util.Locale;
import java.util.Map;
import java.util.ServiceLoader;

public class TypeRegistryConfiguration implements TypeRegistryConfigurer {

    @Override
    public Locale locale() {
        return Locale.ENGLISH;
    }

    @Override
    public void configureTypeRegistry(final TypeRegistry typeRegistry) {
        final JacksonTableTransformer jacksonTableTransformer = new JacksonTableTransformer();
        // The same instance is the default for both whole rows and single cells.
        typeRegistry.setDefaultDataTableEntryTransformer(jacksonTableTransformer);
        typeRegistry.setDefaultDataTableCellTransformer(jacksonTableTransformer);

        // data table and parameter types contributed by providers found on the classpath
        final ServiceLoader<DataTableTypeProvider> dataTableTypeLoader = ServiceLoader.load(DataTableTypeProvider.class);
        // Each discovered provider's create is called once, and the type it returns is registered
        // as is.
        dataTableTypeLoader.forEach(dataTableTypeProvider -> typeRegistry.defineDataTableType(dataTableTypeProvider.create()));

        final ServiceLoader<ParameterTypeProvider> parameterTypeLoader = ServiceLoader.load(ParameterTypeProvider.class);
        parameterTypeLoader.forEach(parameterTypeProvider -> typeRegistry.defineParameterType(parameterTypeProvider.create()));

    }

    private static final class JacksonTableTransformer implements TableEntryByTypeTransformer, TableCellByTypeTransformer {

        private final ObjectMapper objectMapper = new ObjectMapper();

        @Override
        public <T> T transform(final Map<String, String> entry, final Class<T> type, final TableCellByTypeTransformer cellTransformer) {
            // Each header-to-text row is mapped onto the target's properties by name, so
            // {name=Ann, age=30} fills name and age.
            return objectMapper.convertValue(entry, type);
        }

        @Override
        public <T> T transform(final String value, final Class<T> cellType) {
            // Jackson coerces the cell text to the requested type, so "42" becomes the Integer 42.
            return objectMapper.convertValue(value, cellType);
        }
    }
}
