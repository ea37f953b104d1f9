/*
 * Exercises the event endpoints end to end. Each test creates its own users and events through the
 * helpers in the base class. The tests check create, list, read, update and delete. They also
 * check that joining links a user and an event on both sides, and that approval adds points and
 * removes the link. Deleting an event, a participant or a creator must leave both sides
 * consistent, and the events are read back after each change.
 */
package com.ralvator;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ralvator.dto.EventDTO;
import com.ralvator.dto.UserDTO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class EventAPITest extends ApiTest {

    /**
     * Lists all events and keeps only their ids, so assertions ignore records left by other tests.
     */
    private List<Long> eventIds() throws Exception {
        return Arrays.stream(call(get("/event"), EventDTO[].class)).map(EventDTO::getId).collect(Collectors.toList());
    }

    private UserDTO readUser(Long id) throws Exception {
        return call(get("/user/" + id), UserDTO.class);
    }

    private EventDTO readEvent(Long id) throws Exception {
        return call(get("/event/" + id), EventDTO.class);
    }

    /**
     * Sends both ids as request parameters, not a JSON body. The server answers with the updated
     * user.
     */
    private UserDTO joinOrApprove(String path, Long userId, Long eventId) throws Exception {
        return call(post(path).param("user_id", userId.toString()).param("event_id", eventId.toString()), UserDTO.class);
    }

    @Test
    void createSetsTimeAndShowsInCreatorsEvents() throws Exception {
        UserDTO creator = createUser();
        EventDTO event = createEvent(creator.getId(), 5);
        assertThat(event.getTime()).isNotNull();
        assertThat(event.getListUser()).isEmpty();
        assertThat(event.getUserCreated()).isEqualTo(creator.getId());
        // A fresh creator has exactly one created event, so containsExactly pins the link down.
        assertThat(readUser(creator.getId()).getListYourEvent()).containsExactly(event.getId());
    }

    @Test
    void listAndReadOne() throws Exception {
        EventDTO event = createEvent(createUser().getId(), 5);
        assertThat(eventIds()).contains(event.getId());
        assertThat(readEvent(event.getId()).getName()).isEqualTo("Clean-up");
    }

    @Test
    void updateChangesStoredEvent() throws Exception {
        EventDTO event = createEvent(createUser().getId(), 5);
        event.setGreenPoint(8L);
        // Sends back the full DTO returned by create, so the id and every other field stay the
        // same and only greenPoint changes.
        send(put("/event"), event, EventDTO.class);
        assertThat(readEvent(event.getId()).getGreenPoint()).isEqualTo(8L);
    }

    @Test
    void deleteOneAndSeveral() throws Exception {
        Long creator = createUser().getId();
        EventDTO one = createEvent(creator, 1), two = createEvent(creator, 2), three = createEvent(creator, 3);
        mvc.perform(delete("/event/" + one.getId())).andExpect(status().isOk());
        assertThat(eventIds()).doesNotContain(one.getId()).contains(two.getId(), three.getId());

        // Bulk delete takes a JSON array of ids in the body, such as [7,8].
        mvc.perform(delete("/event").contentType(MediaType.APPLICATION_JSON)
                .content("[" + two.getId() + "," + three.getId() + "]")).andExpect(status().isOk());
        assertThat(eventIds()).doesNotContain(two.getId(), three.getId());
    }

    @Test
    void joinThenApproveUnlinksAndAddsPoints() throws Exception {
        Long user = createUser().getId();
        Long event = createEvent(createUser().getId(), 5).getId();

        // After joining, the link shows up on both sides: in the user's listEvent and in the
        // event's listUser.
        assertThat(joinOrApprove("/joiningevent", user, event).getListEvent()).containsExactly(event);
        assertThat(readEvent(event).getListUser()).containsExactly(user);

        // Approval adds the event's greenPoint to the user, so 0 + 5 = 5. It then clears the join
        // on both sides.
        UserDTO approved = joinOrApprove("/approve", user, event);
        assertThat(approved.getGreenPoint()).isEqualTo(5L);
        assertThat(readUser(user).getListEvent()).isEmpty();
        assertThat(readEvent(event).getListUser()).isEmpty();
        // A second approval after the link is gone leaves the points at 5, so only currently
        // joined users are credited.
        assertThat(joinOrApprove("/approve", user, event).getGreenPoint()).isEqualTo(5L);
    }

    @Test
    void deleteJoinedEventAndParticipant() throws Exception {
        Long user = createUser().getId();
        Long creator = createUser().getId();
        Long first = createEvent(creator, 1).getId(), second = createEvent(creator, 2).getId();
        joinOrApprove("/joiningevent", user, first);
        joinOrApprove("/joiningevent", user, second);

        // Deleting one event removes it from the participant's listEvent, and the other joined
        // event stays.
        mvc.perform(delete("/event/" + first)).andExpect(status().isOk());
        assertThat(readUser(user).getListEvent()).containsExactly(second);

        // Deleting the participant empties the remaining event's listUser through UserEntity's
        // @PreRemove hook.
        mvc.perform(delete("/user/" + user)).andExpect(status().isOk());
        assertThat(readEvent(second).getListUser()).isEmpty();
    }

    @Test
    void deleteCreatorDeletesTheirEvents() throws Exception {
        Long creator = createUser().getId();
        Long event = createEvent(creator, 1).getId();
        joinOrApprove("/joiningevent", createUser().getId(), event);

        // The creator's event still has a participant, yet the cascade removes it along with the
        // creator.
        mvc.perform(delete("/user/" + creator)).andExpect(status().isOk());
        assertThat(eventIds()).doesNotContain(event);
    }
}
