// Stands in for app.core.shared.common.main.data.Payload of the unserved app.core.shared library;
// only the no-arg constructor that ProvidePayloadFactory calls.
package app.core.shared.common.main.data;

public class Payload {
}
