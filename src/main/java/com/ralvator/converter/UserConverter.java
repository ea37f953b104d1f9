/*
 * Maps users between the persistence entity and the API DTO, copying scalar fields directly, the
 * password included. The two event relations, joined events and the user's own events, become id
 * lists going out and are reloaded through the event repository coming in, so each id must name an
 * existing event.
 */
package com.ralvator.converter;

import com.ralvator.dto.UserDTO;
import com.ralvator.entity.EventEntity;
import com.ralvator.entity.UserEntity;
import com.ralvator.repository.EventRepository;
import com.ralvator.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserConverter {  

    @Autowired
    private EventRepository eventRepository;

    @Autowired
    private UserRepository userRepository;

    public UserDTO toDTO(UserEntity userEntity) {
        UserDTO userDTO = new UserDTO();
        userDTO.setCompany(userEntity.getCompany());
        userDTO.setEmail(userEntity.getEmail());
        userDTO.setGreenPoint(userEntity.getGreenPoint());
        userDTO.setId(userEntity.getId());
        userDTO.setPassword(userEntity.getPassword());
        userDTO.setName(userEntity.getName());
        userDTO.setStudentCode(userEntity.getStudentCode());
        userDTO.setLocation(userEntity.getLocation());
        List<Long> listEvent = new ArrayList();
        // The two relations are kept apart: joined events go to listEvent and the user's own
        // events to listYourEvent.
        for (EventEntity eventEntity : userEntity.getListEvent()) {
            listEvent.add(eventEntity.getId());
        }
        userDTO.setListEvent(listEvent);

        List<Long> listYourEvent = new ArrayList();
        for (EventEntity eventEntity : userEntity.getListYourEvent()) {
            listYourEvent.add(eventEntity.getId());
        }
        userDTO.setListYourEvent(listYourEvent);
        return userDTO;
    }

    public UserEntity toEntity(UserDTO userDTO) {
        UserEntity userEntity = new UserEntity();

        userEntity.setCompany(userDTO.getCompany());
        userEntity.setEmail(userDTO.getEmail());
        userEntity.setGreenPoint(userDTO.getGreenPoint());
        userEntity.setId(userDTO.getId());
        userEntity.setLocation(userDTO.getLocation());
        userEntity.setPassword(userDTO.getPassword());
        userEntity.setName(userDTO.getName());
        userEntity.setStudentCode(userDTO.getStudentCode());
        List<EventEntity> listEvent = new ArrayList<>();
        // Each id costs one repository read, so a user in n events means n reads. Optional.get
        // throws NoSuchElementException for an unknown id, which aborts the conversion.
        for (Long id : userDTO.getListEvent()) {
            EventEntity eventEntity = eventRepository.findById(id).get();
            listEvent.add(eventEntity);
        }

        List<EventEntity> listYourEvent = new ArrayList<>();
        // The DTO's lists must be non-null for these loops; the create endpoint ensures this by
        // starting both empty.
        for (Long id : userDTO.getListYourEvent()) {
            EventEntity eventEntity = eventRepository.findById(id).get();
            listYourEvent.add(eventEntity);
        }
        userEntity.setListYourEvent(listYourEvent);
        userEntity.setListEvent(listEvent);
        return userEntity;
    }
}
