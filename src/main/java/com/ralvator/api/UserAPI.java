/*
 * REST endpoints for users: listing, lookup by id, sign-in by email and password, creation, update
 * and deletion, each delegating to the user service. Creation fixes the starting points and empty
 * event lists on the server, and sign-in wraps its result in a response holding a flag and the
 * user.
 */
package com.ralvator.api;

import com.ralvator.api.input.UserInput;
import com.ralvator.dto.UserDTO;
import com.ralvator.service.IEventService;
import com.ralvator.service.IUserService;

import java.util.ArrayList;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
public class UserAPI {
  @Autowired
  private IUserService userService;

  @Autowired   
  private IEventService eventService;
  
  @Autowired
  private ServletContext application;

  @GetMapping("/user")
  public List<UserDTO> readUser() {
      return userService.findAll();
  }

  @GetMapping("/user/{id}")
  public UserDTO readUser(@PathVariable("id") long id) {
      return userService.findById(id);
  }

  /**
   * A failed match is reported in the body rather than as an error: ok false with a null user. A
   * match gives ok true and the user found by email and password together.
   */
  @PostMapping("/signin")
  public UserInput signInUser(@RequestParam("email") String email, @RequestParam("password") String password) {
    // These defaults are overwritten by both branches below.
    UserInput userInput = new UserInput();
    userInput.setOk(true);
    userInput.setUser(null);

    UserDTO user = userService.findOneByEmailAndPassword(email, password);
    if (user == null) {
      userInput.setOk(false);
      userInput.setUser(null);
    } else {
      userInput.setOk(true);
      userInput.setUser(user);
    }
    
    return userInput;

  }

  /**
   * New users start with zero green points and empty joined and created event lists, whatever the
   * client sent.
   */
  @PostMapping("/user")
  public UserDTO createUser(@RequestBody(required = true) UserDTO userDTO) {
    userDTO.setGreenPoint(0L);
    userDTO.setListEvent(new ArrayList<Long>());
    userDTO.setListYourEvent(new ArrayList<Long>());
    userDTO = userService.save(userDTO);
    // Blanking happens after saving, so the stored password is unaffected and only the response
    // carries an empty one.
    userDTO.setPassword("");
    return userDTO;
  }

  @PutMapping("/user")
  public UserDTO updateUser(@RequestBody(required = true) UserDTO userDTO) {
      return userService.update(userDTO);
  }

  @DeleteMapping("/user/{id}")
  public void deleteUser(@PathVariable("id") long id) {
    userService.delete(id);
  }

}
