/*
 * Carries a sign-in result: whether a matching user was found and, if so, that user.
 */
package com.ralvator.api.input;

import com.ralvator.dto.UserDTO;

public class UserInput {
    private boolean ok;
    private UserDTO user;

    public UserInput() {
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }


}
