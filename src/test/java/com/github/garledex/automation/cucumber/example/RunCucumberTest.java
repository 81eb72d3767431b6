/*
 * Runs glue.feature from the classpath under JUnit, taking step definitions and other glue from
 * both the shared glue package and this example package.
 */
package com.github.garledex.automation.cucumber.example;

import io.cucumber.junit.Cucumber;
import io.cucumber.junit.CucumberOptions;
import org.junit.runner.RunWith;

@RunWith(Cucumber.class)
@CucumberOptions(features = "classpath:glue.feature",
        glue = {"com.github.garledex.automation.cucumber.glue", "com.github.garledex.automation.cucumber.example"})
public class RunCucumberTest {
}
