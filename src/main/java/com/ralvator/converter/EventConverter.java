/*
 * Maps events between the persistence entity and the DTO sent over the API, copying scalar fields
 * one to one in both directions. Going out, related users are flattened to their ids. Coming in,
 * each id is loaded again through the user repository, so every referenced user must already
 * exist.
 */
package com.ralvator.converter;

import com.ralvator.dto.EventDTO;
import com.ralvator.entity.EventEntity;
import com.ralvator.entity.UserEntity;
import com.ralvator.repository.EventRepository;
import com.ralvator.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EventConverter {
    @Autowired
    private EventRepository eventRepository;

    @Autowired
    private UserRepository userRepository;

    public EventDTO toDTO(EventEntity eventEntity) {
        EventDTO eventDTO = new EventDTO();
        eventDTO.setDescription(eventEntity.getDescription());
        eventDTO.setGreenPoint(eventEntity.getGreenPoint());
        eventDTO.setId(eventEntity.getId());
        eventDTO.setLocation(eventEntity.getLocation());
        eventDTO.setName(eventEntity.getName());
        eventDTO.setTime(eventEntity.getTime());
        eventDTO.setCompany(eventEntity.getCompany());

        List<Long> listUser = new ArrayList();
       
        // The participant list and the creator are dereferenced without checks, so both must be
        // non-null on the entity.
        for (UserEntity userEntity : eventEntity.getListUser()) {
            listUser.add(userEntity.getId());
        }
        eventDTO.setListUser(listUser);

        eventDTO.setUserCreated(eventEntity.getUserCreated().getId());
        return eventDTO;
    }

    public EventEntity toEntity(EventDTO eventDTO) {
        EventEntity eventEntity = new EventEntity();

        eventEntity.setDescription(eventDTO.getDescription());
        eventEntity.setGreenPoint(eventDTO.getGreenPoint());
        eventEntity.setId(eventDTO.getId());
        eventEntity.setLocation(eventDTO.getLocation());
        eventEntity.setName(eventDTO.getName());
        eventEntity.setTime(eventDTO.getTime());
        eventEntity.setCompany(eventDTO.getCompany());
        List<UserEntity> listUser = new ArrayList<>();
        
        // Optional.get throws NoSuchElementException when an id has no row, so one unknown
        // participant id fails the whole conversion; duplicate ids yield duplicate entries.
        for (Long id : eventDTO.getListUser()) {
            UserEntity userEntity = userRepository.findById(id).get();
            listUser.add(userEntity);
        }
        // An unknown creator id fails the same way.
        UserEntity userCreated = userRepository.findById(eventDTO.getUserCreated()).get();
        eventEntity.setListUser(listUser);
        eventEntity.setUserCreated(userCreated);
        return eventEntity;
    }
}
