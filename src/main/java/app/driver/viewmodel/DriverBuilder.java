/*
 * Factory contract that produces the DriverComponent dependency graph.
 */
package app.driver.viewmodel;

public interface DriverBuilder  {
    DriverComponent build();
}
