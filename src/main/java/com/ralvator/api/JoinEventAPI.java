/*
 * Links users to events while keeping both sides of the membership in step: the user's list of
 * event ids and the event's list of user ids. Each endpoint loads both DTOs by id, edits the two
 * lists, saves the event before the user, and returns the user as the service gives it back.
 * Approval removes the link and credits the event's green points.
 */
package com.ralvator.api;

import com.ralvator.converter.EventConverter;
import com.ralvator.converter.UserConverter;
import com.ralvator.dto.EventDTO;
import com.ralvator.dto.UserDTO;
import com.ralvator.service.IEventService;
import com.ralvator.service.IUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
public class JoinEventAPI {
  @Autowired
  private IEventService eventService;

  @Autowired
  private IUserService userService;

  @Autowired
  private EventConverter eventConverter;

  @Autowired
  private UserConverter userConverter;

  /**
   * Joining a second time changes nothing: when the user id is already in the event's list,
   * neither list grows, though both records are still saved.
   */
  @PostMapping("joiningevent")
  public UserDTO joinEvent(@RequestParam("user_id") long user_id, @RequestParam("event_id") long event_id){
    UserDTO userDTO = userService.findById(user_id);
    EventDTO eventDTO = eventService.findById(event_id);
    List<Long> listEvent = userDTO.getListEvent();
    List<Long> listUser = eventDTO.getListUser();
    
    if (!listUser.contains(userDTO.getId())) {
      listEvent.add(eventDTO.getId());
      listUser.add(userDTO.getId());
    }
    userDTO.setListEvent(listEvent);
    eventDTO.setListUser(listUser);
    eventService.update(eventDTO);
    return userService.update((userDTO));
  }

  /**
   * Approval ends a membership by dropping the link from both lists. Points are credited only if
   * the user was found in the event's list, so approving twice, or approving a user who never
   * joined, adds nothing. For example, a user with 10 points approved for an event worth 5 ends
   * with 15.
   */
  @PostMapping("approve")
  public UserDTO approveEvent(@RequestParam("user_id") long user_id, @RequestParam("event_id") long event_id){
    UserDTO userDTO = userService.findById(user_id);
    EventDTO eventDTO = eventService.findById(event_id);
    List<Long> listEvent = userDTO.getListEvent();
    List<Long> listUser = eventDTO.getListUser();    
    boolean joined = false;
    for(int k = 0; k < listEvent.size(); k++){
      if(listEvent.get(k) == event_id){
        // remove(int) removes by index, so only the first matching entry is dropped before the
        // loop stops.
        listEvent.remove(k);
        break;
      }
    }
    for(int l = 0; l < listUser.size(); l++){
      if(listUser.get(l) == user_id){
        listUser.remove(l);
        joined = true;
        break;
      }
    }

    if (joined) {
      userDTO.setGreenPoint(userDTO.getGreenPoint() + eventDTO.getGreenPoint());
    }
    eventDTO.setListUser(listUser);
    userDTO.setListEvent(listEvent);
    eventService.update(eventDTO);
    return userService.update((userDTO));
  }
}
