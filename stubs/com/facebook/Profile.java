// Stand-in for the Facebook SDK: the signed-in user's public profile, named after the email's local part.
package com.facebook;

public final class Profile {
    private static Profile current;
    private final String id;
    private final String firstName;
    private final String lastName;

    /**
     * Drops middleName, name and linkUri; getName joins the first and last names instead of
     * returning name.
     */
    public Profile(String id, String firstName, String middleName, String lastName, String name, android.net.Uri linkUri) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    /**
     * Sets the profile at once, with no request.
     */
    public static void fetchProfileForCurrentAccessToken() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token == null) {
            current = null;
            return;
        }
        String local = token.getEmail().split("@")[0];
        current = new Profile(token.getUserId(), local, null, "", local, null);
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return (firstName + " " + lastName).trim();
    }
}
