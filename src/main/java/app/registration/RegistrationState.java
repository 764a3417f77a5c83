/*
 * Mutable holder of the wizard's entered values and its current step, read and written through
 * public fields.
 */
package app.registration;

import java.util.ArrayList;
import java.util.List;

import ru.aldera.hivetaxidriverapp.data.network.rest.hive.RegNumMask;

/**
 * What the driver has entered so far in the registration wizard, and where the wizard stands.
 */
public final class RegistrationState {
    public String firstName;
    public String lastName;
    public String middleName;
    public String phone;
    public String email;
    public String city;
    public String birthDate;
    public String photo;
    public String licenseNumber;
    public String licenseIssueDate;
    public String carBrand;
    public String carModel;
    public String carColor;
    public String carBodyType;
    public String carNumber;
    /**
     * A primitive, so it reads 0 until set, while the String fields start as null.
     */
    public long fleetId;
    public String phoneInfo;
    public String registrationId;
    public int step;
    /**
     * Transient, so serializers that honour the modifier, such as Java serialization or Gson by
     * default, leave the masks out; a new instance starts with an empty list.
     */
    public transient List<RegNumMask> masks = new ArrayList<>();
}
