// Stands in for app.core.shared.common.main.model.Quantity of the unserved app.core.shared library;
// only the no-arg constructor that ProvideQuantityFactory calls.
package app.core.shared.common.main.model;

public class Quantity {
}
