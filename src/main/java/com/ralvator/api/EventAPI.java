/*
 * REST endpoints for events, with cross-origin requests allowed, each delegating to the event
 * service and returning its result. Reads, updates and deletes pass through unchanged, while
 * creation first resets fields the client may not choose.
 */
package com.ralvator.api;

import com.ralvator.converter.EventConverter;
import com.ralvator.dto.EventDTO;
import com.ralvator.service.IEventService;
import com.ralvator.service.IUserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
public class EventAPI {
    @Autowired
    private IEventService eventService;

    @Autowired   
    private IUserService userService;

    @Autowired   
    private EventConverter eventConverter;

    @Autowired
    private ServletContext application;

    @GetMapping("/event")
    public List<EventDTO> readEvent() {
        return eventService.findAll();
    }

    @GetMapping("/event/{id}")
    public EventDTO readEvent(@PathVariable("id") long id) {
        return eventService.findById(id);
    }

    /**
     * The server stamps the current time and starts the participant list empty, overwriting
     * whatever the client sent, so a new event never begins with joined users.
     */
    @PostMapping("/event")
    public EventDTO createEvent(@RequestBody(required = true) EventDTO eventDTO) {
        (eventDTO).setTime(new Date());
        (eventDTO).setListUser(new ArrayList<Long>());
        // The response is the DTO the service returns, not the request body that was passed in.
        eventDTO = eventService.save(eventDTO);
        return eventDTO;
    }

    /**
     * Unlike creation, no fields are reset here: time and participant list are taken from the
     * client as sent.
     */
    @PutMapping("/event")
    public EventDTO updateEvent(@RequestBody(required = true) EventDTO eventDTO) {
        return eventService.update(eventDTO);
    }

    @DeleteMapping("/event/{id}")
    public void deleteEvent(@PathVariable("id") long id) {
        eventService.delete(id);
    }

    /**
     * Deletes each id in the body one at a time, in array order; an empty array deletes nothing.
     */
    @DeleteMapping("/event")
    public void deleteEvent(@RequestBody long[] ids) {
        for (long id : ids) {
            eventService.delete(id);
        }
    }

}
