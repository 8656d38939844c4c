// Stand-in for Yandex MapKit's user_location.UserLocationLayer (not served by any registry): a type
// only; the stand-in map shows no user location.
package com.yandex.mapkit.user_location;

public class UserLocationLayer {
}
