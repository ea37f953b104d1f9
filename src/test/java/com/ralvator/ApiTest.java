/*
 * Base class for API tests. It boots the full application context with MockMvc, so requests go
 * through the real controllers and database without a running server. call performs a request,
 * requires HTTP 200 and maps the JSON response to a type. send adds a JSON body on top of call.
 * createUser and createEvent build fixtures only through the public endpoints.
 */
package com.ralvator;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralvator.dto.EventDTO;
import com.ralvator.dto.UserDTO;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTest {
    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected ObjectMapper json;

    /**
     * Any status other than 200 fails the test before the body is parsed.
     */
    protected <T> T call(RequestBuilder request, Class<T> type) throws Exception {
        String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return json.readValue(body, type);
    }

    protected <T> T send(MockHttpServletRequestBuilder request, Object body, Class<T> type) throws Exception {
        return call(request.contentType(MediaType.APPLICATION_JSON).content(json.writeValueAsString(body)), type);
    }

    protected UserDTO createUser() throws Exception {
        UserDTO user = new UserDTO();
        user.setName("Ann");
        // A random address gives each created user a distinct email, because users left behind by
        // other tests share the same context's data.
        user.setEmail(UUID.randomUUID() + "@example.org");
        user.setPassword("secret");
        // Returns the server's copy, which carries the generated id.
        return send(post("/user"), user, UserDTO.class);
    }

    /**
     * The primitive greenPoint is boxed into the DTO's Long field.
     */
    protected EventDTO createEvent(Long userCreated, long greenPoint) throws Exception {
        EventDTO event = new EventDTO();
        event.setName("Clean-up");
        event.setGreenPoint(greenPoint);
        event.setUserCreated(userCreated);
        return send(post("/event"), event, EventDTO.class);
    }
}
