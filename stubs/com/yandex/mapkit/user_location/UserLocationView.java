// Stand-in for Yandex MapKit's user_location.UserLocationView (not served by any registry): a type
// only.
package com.yandex.mapkit.user_location;

public class UserLocationView {
}
