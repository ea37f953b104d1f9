/*
 * Exercises the user endpoints: registration defaults, list and read, update, delete and sign-in.
 * Each test makes its own user with the base-class helper. Results are read back through GET where
 * the check depends on stored state. Sign-in posts form fields, not JSON, and returns a UserInput
 * that reports success and, when it succeeds, the matching user.
 */
package com.ralvator;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import com.ralvator.api.input.UserInput;
import com.ralvator.dto.UserDTO;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class UserAPITest extends ApiTest {

    /**
     * The email and password are joined into a form body without URL encoding. The reply is a
     * UserInput, not a UserDTO.
     */
    private UserInput signIn(String email, String password) throws Exception {
        return call(post("/signin").contentType(MediaType.APPLICATION_FORM_URLENCODED)
                .content("email=" + email + "&password=" + password), UserInput.class);
    }

    @Test
    void registerStartsWithNoPointsAndHidesPassword() throws Exception {
        UserDTO user = createUser();
        assertThat(user.getId()).isNotNull();
        assertThat(user.getGreenPoint()).isZero();
        assertThat(user.getListEvent()).isEmpty();
        assertThat(user.getListYourEvent()).isEmpty();
        // The password comes back as an empty string, not null.
        assertThat(user.getPassword()).isEmpty();
    }

    @Test
    void listAndReadOne() throws Exception {
        UserDTO user = createUser();
        assertThat(Arrays.stream(call(get("/user"), UserDTO[].class)).map(UserDTO::getId)).contains(user.getId());
        assertThat(call(get("/user/" + user.getId()), UserDTO.class).getEmail()).isEqualTo(user.getEmail());
    }

    @Test
    void updateChangesStoredUser() throws Exception {
        // Starts from a stored copy so the PUT carries every field the server returned, with only
        // the name changed.
        UserDTO user = call(get("/user/" + createUser().getId()), UserDTO.class);
        user.setName("Bob");
        send(put("/user"), user, UserDTO.class);
        assertThat(call(get("/user/" + user.getId()), UserDTO.class).getName()).isEqualTo("Bob");
    }

    @Test
    void deleteRemovesUser() throws Exception {
        UserDTO user = createUser();
        // Only the list that follows is checked, since the response status here is not asserted.
        mvc.perform(delete("/user/" + user.getId()));
        assertThat(Arrays.stream(call(get("/user"), UserDTO[].class)).map(UserDTO::getId)).doesNotContain(user.getId());
    }

    @Test
    void signInChecksPassword() throws Exception {
        UserDTO user = createUser();
        // "secret" is the password that createUser registers.
        UserInput right = signIn(user.getEmail(), "secret");
        assertThat(right.isOk()).isTrue();
        assertThat(right.getUser().getId()).isEqualTo(user.getId());

        UserInput wrong = signIn(user.getEmail(), "wrong");
        assertThat(wrong.isOk()).isFalse();
        // On a wrong password, ok is false and no user is returned.
        assertThat(wrong.getUser()).isNull();
    }
}
