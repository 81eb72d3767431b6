/*
 * Step definitions that check how scenario text and data tables are turned into Java values. Each
 * step asserts one fixed conversion result rather than acting on the data. Points come from two
 * nested provider classes, one for inline parameters and one for table cells. Both delegate to
 * toPoint, so one comma format governs both.
 */
package com.github.garledex.automation.cucumber.example;

import com.github.garledex.automation.cucumber.DataTableTypeProvider;
import com.github.garledex.automation.cucumber.ParameterTypeProvider;
import io.cucumber.cucumberexpressions.ParameterType;
import io.cucumber.datatable.CucumberDataTableException;
import io.cucumber.datatable.DataTable;
import io.cucumber.datatable.DataTableType;
import io.cucumber.java.en.Given;
import io.cucumber.java.en.Then;

import java.awt.Point;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class Steps {

    public static class Pet {
        public String name;
        public int age;
    }

    public enum Colour { RED, GREEN }

    public static class Points implements ParameterTypeProvider<Point> {
        @Override
        public ParameterType<Point> create() {
            // The pattern only admits two unsigned digit runs joined by one comma, such as 1,2, so
            // spaces or a minus sign keep the step from matching.
            return new ParameterType<>("point", "\\d+,\\d+", Point.class, Steps::toPoint);
        }
    }

    public static class PointTable implements DataTableTypeProvider {
        @Override
        public DataTableType create() {
            return new DataTableType(Point.class, Steps::toPoint);
        }
    }

    /**
     * Splits on the comma and parses each side, so "3,4" becomes Point(3, 4); text without a comma
     * fails with an index error, and non-digits fail with NumberFormatException.
     */
    static Point toPoint(final String xy) {
        final String[] parts = xy.split(",");
        return new Point(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    @Then("{double} is read in English")
    public void english(final double number) {
        // A delta of 0 demands that the parsed value equal 1000.5 exactly.
        assertEquals(1000.5, number, 0);
    }

    @Given("these pets")
    public void pets(final List<Pet> pets) {
        // Names and ages are joined with no separator, so this holds only for rows Ann aged 3 then
        // Bob aged 5, in that order.
        assertEquals("Ann3Bob5", pets.stream().map(pet -> pet.name + pet.age).collect(Collectors.joining()));
    }

    @Then("a table with an unknown header is refused")
    public void refused(final DataTable table) {
        try {
            table.asList(Pet.class);
            // Reached only if the conversion succeeds, which this table must not allow.
            fail();
        } catch (final CucumberDataTableException e) {
            // The conversion failure arrives wrapped, so the check reads the cause's message,
            // which must name the colour header.
            assertTrue(e.getCause().getMessage().startsWith("Unrecognized field \"colour\""));
        }
    }

    @Given("these colours")
    public void colours(final Map<String, Colour> colours) {
        assertEquals("{door=RED, wall=GREEN}", colours.toString());
    }

    @Given("these points")
    public void points(final List<List<Point>> points) {
        // Expects one row of two cells, each turned into a Point by toPoint.
        assertEquals(asList(asList(new Point(1, 2), new Point(3, 4))), points);
    }

    @Then("{point} is a point")
    public void point(final Point point) {
        assertEquals(new Point(1, 2), point);
    }
}
